// Stand-in for the app's REST back end (the real one can't be had here): serves the app's Retrofit endpoints from data.json, in memory.
'use strict';
const http = require('http'), fs = require('fs'), path = require('path');
const db = JSON.parse(fs.readFileSync(path.join(__dirname, 'data.json'), 'utf8'));
const blobs = {};
let seq = 0;
const newId = () => Math.floor(Date.now() / 1000).toString(16).padStart(8, '0') + 'aaaa' + (++seq).toString(16).padStart(12, '0');
const pad = (n, l = 2) => String(n).padStart(l, '0');
const fmt = (t = Date.now()) => { const d = new Date(+t + 7 * 3600e3); return `${d.getUTCFullYear()}-${pad(d.getUTCMonth() + 1)}-${pad(d.getUTCDate())}T${pad(d.getUTCHours())}:${pad(d.getUTCMinutes())}:${pad(d.getUTCSeconds())}.${pad(d.getUTCMilliseconds(), 3)}+0700`; };
function time(s) {
  if (s == null || s === '') return null;
  s = String(s).trim().replace(/%2B/gi, '+');
  let m = /^(\d\d)\/(\d\d)\/(\d{4})(.*)$/.exec(s);
  if (m) s = `${m[3]}-${m[2]}-${m[1]}${m[4] ? 'T' + m[4].trim() : 'T00:00:00'}+07:00`;
  s = s.replace(/ (\d{4})$/, '+$1').replace(/([+-]\d\d)(\d\d)$/, '$1:$2');
  if (/^\d{4}-\d\d-\d\d$/.test(s)) s += 'T00:00:00+07:00';
  const t = Date.parse(s);
  return isNaN(t) ? null : t;
}
const get = (o, p) => p.split('.').reduce((v, k) => (v == null ? v : v[k]), o);
const norm = s => String(s == null ? '' : s).normalize('NFD').replace(/[\u0300-\u036f]/g, '').replace(/đ/g, 'd').replace(/Đ/g, 'D').toLowerCase();
const has = (s, k) => !k || norm(s).includes(norm(k));
const bool = v => v === true || v === 'true' || v === 1 || v === '1';

function page(list, q, size = 10) {
  size = Math.max(1, +q.size || size);
  const number = Math.max(0, +q.page || 0), total = list.length, totalPages = Math.ceil(total / size);
  const content = list.slice(number * size, number * size + size);
  return { content, totalElements: total, totalPages, number, size, first: number === 0, last: number >= totalPages - 1, numberOfElements: content.length, empty: !content.length };
}
function sortBy(list, spec, def) {
  const [field, dir] = String(spec || def || 'createdDate,desc').split(',');
  const key = v => { const x = get(v, field); const t = typeof x === 'string' && /^\d{4}-\d\d-\d\dT/.test(x) ? time(x) : x; return t == null ? '' : t; };
  const d = /asc/i.test(dir || 'asc') ? 1 : -1;
  return list.slice().sort((a, b) => (key(a) > key(b) ? d : key(a) < key(b) ? -d : 0));
}
function inRange(v, from, to) {
  const t = time(v), f = time(from), e = time(to);
  if (f == null && e == null) return true;
  return t != null && (f == null || t >= f) && (e == null || t <= e);
}

function multipart(buf, boundary) {
  const parts = [], sep = Buffer.from('--' + boundary);
  let i = buf.indexOf(sep);
  while (i >= 0) {
    const start = i + sep.length;
    if (buf.slice(start, start + 2).toString() === '--') break;
    const next = buf.indexOf(sep, start);
    if (next < 0) break;
    const chunk = buf.slice(start + 2, next - 2), he = chunk.indexOf('\r\n\r\n');
    const head = chunk.slice(0, he).toString(), data = chunk.slice(he + 4);
    const name = /name="([^"]*)"/i.exec(head), fn = /filename="([^"]*)"/i.exec(head), ct = /content-type:\s*([^\r\n]+)/i.exec(head);
    parts.push({ name: name && name[1], filename: fn && fn[1], type: ct ? ct[1].trim() : 'application/octet-stream', data });
    i = next;
  }
  return parts;
}
function parseQuery(s) {
  const q = {};
  for (const kv of (s || '').split('&')) {
    if (!kv) continue;
    const j = kv.indexOf('='), dec = x => { try { return decodeURIComponent(x); } catch (e) { return x; } };
    const k = dec(j < 0 ? kv : kv.slice(0, j)), v = j < 0 ? '' : dec(kv.slice(j + 1));
    q[k] = v;
  }
  return q;
}

const routes = [];
const route = (method, pattern, fn) => routes.push([method, new RegExp('^/' + pattern.replace(/\{(\w+)\}/g, '(?<$1>(?!--)[^/]+)') + '/?$'), fn]);
class HttpError extends Error { constructor(status, message) { super(message); this.status = status; } }
const fail = (status, message) => { throw new HttpError(status, message); };

const MIME = { png: 'image/png', jpg: 'image/jpeg', jpeg: 'image/jpeg', gif: 'image/gif', webp: 'image/webp', bmp: 'image/bmp', pdf: 'application/pdf', txt: 'text/plain' };
const sniff = (d, name) => (d[0] === 0x89 && d[1] === 0x50 ? 'image/png' : d[0] === 0xff && d[1] === 0xd8 ? 'image/jpeg' : d.slice(0, 3).toString() === 'GIF' ? 'image/gif'
  : d.slice(8, 12).toString() === 'WEBP' ? 'image/webp' : MIME[String(name).split('.').pop().toLowerCase()]);
function storeFile(p) {
  const id = newId();
  blobs[id] = { type: sniff(p.data, p.filename) || p.type, data: p.data, filename: p.filename || id };
  return { id, filename: p.filename || id, size: p.data.length };
}

function handle(req, buf) {
  const [p, qs] = req.url.split('?'), ct = req.headers['content-type'] || '';
  const r = { path: p.replace(/\/{2,}/g, '/'), q: parseQuery(qs), body: {}, parts: [] };
  if (/multipart/i.test(ct)) {
    r.parts = multipart(buf, (/boundary=("?)([^";]+)\1/i.exec(ct) || [])[2]);
    r.parts.filter(x => !x.filename).forEach(x => (r.body[x.name] = x.data.toString()));
  } else if (/urlencoded/i.test(ct)) r.body = parseQuery(buf.toString().replace(/\+/g, ' '));
  else if (buf.length) { try { r.body = JSON.parse(buf.toString()); } catch (e) { r.body = buf.toString(); } }
  for (const [m, re, fn] of routes) {
    const x = re.exec(r.path);
    if (x && m === req.method) { r.params = x.groups || {}; return fn(r); }
  }
  fail(404, 'No route ' + req.method + ' ' + r.path);
}

function send(res, status, out) {
  if (out && out.blob) { res.writeHead(status, { 'Content-Type': out.blob.type, 'Content-Length': out.blob.data.length }); return res.end(out.blob.data); }
  const text = typeof out === 'string' ? out : out === undefined ? '' : JSON.stringify(out);
  res.writeHead(status, { 'Content-Type': typeof out === 'string' ? 'text/plain; charset=utf-8' : 'application/json; charset=utf-8', 'Content-Length': Buffer.byteLength(text) });
  res.end(text);
}

const now = Date.now();
(function dates(o) { for (const k in o) { const v = o[k]; if (typeof v === 'number' && /Date$|^date$|^takePlaceOn$/.test(k)) o[k] = fmt(now + v * 864e5); else if (v && typeof v === 'object') dates(v); } })(db);
const def = (o, d) => { for (const k in d) if (o[k] === undefined) o[k] = d[k]; return o; };
for (const p of db.petitions) {
  def(p, { isPublic: false, isAnonymous: false, requiredSecret: false, progress: 0, shared: [], result: null, claimStatus: 0 });
  def(p.reporter, { id: '', username: p.reporter.phone, address: { address: '', place: [] } });
  p.task.forEach(t => def(t, { activitiId: 'act-' + t.id, claimDate: t.createdDate, completedDate: null, sendFrom: 2 }));
  [p.result, ...p.resultArray].forEach(r => r && def(r, { done: false, sendSms: false, ubmttqResult: false }));
}
db.comments.forEach(c => def(c, { file: [] }));
for (const [id, b] of Object.entries(db.images)) blobs[id] = { type: b.type, data: Buffer.from(b.data, 'base64') };
const by = (list, id) => db[list].find(x => x.id === id);
const need = (list, id) => by(list, id) || fail(404, list + ' ' + id + ' not found');
const user = id => by('users', id), agency = id => by('agencies', id), tag = id => by('tags', id), place = id => by('places', id);
const me = () => user(db.me);
const STATUS = { 1: 'Chờ tiếp nhận', 2: 'Đang xử lý', 3: 'Đã hoàn thành', 4: 'Đã hủy' };
const names = n => [{ languageId: 228, name: n }];
const agRef = a => a && { id: a.id, code: a.code, name: names(a.name), parent: a.parent ? { id: a.parent } : null };
const agFlat = a => a && { id: a.id, code: a.code, name: a.name };
const userRef = u => u && { id: u.id, fullname: u.fullname, account: { id: u.id, username: [{ value: u.username }] }, agency: agRef(agency(u.agency)), position: u.position };
const placeRef = x => { const pl = typeof x === 'string' ? place(x) : x; return pl && { id: pl.id, name: pl.name, typeId: pl.typeId }; };
const proc = id => db.processes.find(x => x.id === id);
const tpl = id => { const t = by('smsTemplates', id); return t ? { id: t.id, name: t.name } : null; };
const fileView = f => { const m = by('files', f.id) || { filename: f.name || f.id, size: 0 }; return { id: f.id, name: m.filename, filename: m.filename, size: m.size, group: f.group, updatedDate: f.updatedDate || null }; };
function taskDef(p, key) {
  const d = proc(p.processDefinitionId).tasks[key];
  return { id: d.id, name: { languageId: 228, name: d.name }, activiti: { id: d.id, definitionKey: key, name: d.state }, processingTime: d.time, processingTimeUnit: 'd',
    variable: Object.assign({}, d.variable, { officerSMSTemplatePetition: tpl(d.variable.officerSMSTemplatePetition), citizenSMSTemplatePetition: tpl(d.variable.citizenSMSTemplatePetition) }), dynamicVariable: d.dynamicVariable };
}
function taskView(p, t) {
  const u = user(t.assignee), d = proc(p.processDefinitionId).tasks[t.key];
  return { id: t.id, activitiTask: { id: t.activitiId, status: t.isCurrent ? 'ASSIGNED' : 'COMPLETED' }, assignee: userRef(u), bpmProcessDefinitionTask: taskDef(p, t.key),
    candidateGroup: [agRef(agency(t.agency))], candidatePosition: { id: d.position || null }, candidateUser: u ? [{ id: u.id, fullname: u.fullname, agency: agRef(agency(u.agency)) }] : [],
    claimDate: t.claimDate, createdDate: t.createdDate, dueDate: t.dueDate, updatedDate: t.completedDate || t.createdDate, completedDate: t.completedDate, isCurrent: t.isCurrent,
    parent: { id: null }, previousTaskIsLate: false, processDefinition: { id: p.processDefinitionId }, sendFrom: t.sendFrom };
}
const resultView = r => r && Object.assign({}, r, { agency: agFlat(agency(r.agency)) });
const curTask = p => (p.status === 2 && p.task.find(t => t.isCurrent)) || null;
const late = p => (p.status === 3 ? time(p.completedDate) : Date.now()) > time(p.dueDate);
const progress = p => (p.status <= 2 && late(p) ? 9 : p.status === 3 && late(p) ? 6 : p.progress || 0);
function view(p) {
  const tg = tag(p.tag) || {}, rm = tag(p.receptionMethod) || {}, tr = tag(p.typeRequest) || {}, pd = proc(p.processDefinitionId), ct = curTask(p) || (p.status === 3 && p.task[p.task.length - 1]);
  const loc = l => l && Object.assign({}, l, { place: (l.place || []).map(placeRef).filter(Boolean) });
  return { id: p.id, code: p.code, title: p.title, description: p.description, status: p.status, statusDescription: STATUS[p.status], progress: progress(p),
    isPublic: !!p.isPublic, isAnonymous: !!p.isAnonymous, requiredSecret: !!p.requiredSecret, claimStatus: p.claimStatus, canReassign: false, viewOnly: false,
    processInstanceId: p.processInstanceId || '', thumbnailId: p.thumbnailId || (p.file.map(fileView).find(f => /\.(png|jpe?g|gif|webp|bmp)$/i.test(f.name)) || { id: '' }).id, callId: p.callId || null, createdDate: p.createdDate, takePlaceOn: p.takePlaceOn,
    dueDate: p.dueDate, receiptDate: p.receiptDate || null, completedDate: p.completedDate || null, cancelReason: p.cancelReason || null,
    agency: agFlat(agency(p.agency)), tag: { id: tg.id, name: tg.name, parentId: tg.category }, typeRequest: tr.id || null, typeRequestName: tr.name || null,
    receptionMethod: { id: rm.id, name: rm.name, trans: names(rm.name) }, receptionMethodDescription: rm.name, reaction: p.reaction || { normal: 0, satisfied: 0, unsatisfied: 0 },
    reporter: Object.assign({}, p.reporter, { address: loc(p.reporter.address || { address: '', place: [] }) }), shared: p.shared.map(id => ({ id, fullname: (user(id) || {}).fullname })),
    takePlaceAt: loc(p.takePlaceAt), reporterLocation: loc(p.reporterLocation || p.takePlaceAt), file: p.file.map(fileView),
    result: resultView(p.result), resultArray: p.resultArray.map(resultView), procedure: p.procedure || null,
    processDefinition: { id: p.processDefinitionId || '', dynamicVariable: { acceptMultipleResults: pd ? pd.acceptMultipleResults : false, listAgency: [] } },
    task: pd ? p.task.map(t => taskView(p, t)) : [], currentTask: ct ? taskView(p, ct) : null, resultOption: (db.config.configuration.petition || {}).resultOption,
    commentTextboxEnable: true, curAssigneeRole: null };
}
function history(p, action, content, u = db.me) { db.histories.push({ id: newId(), groupId: 1, itemId: p.id, user: u, action, content: content || null, createdDate: fmt() }); }
function filterPetitions(q, base) {
  const kw = q.keyword, from = q['start-date'] || q['from-date'], to = q['end-date'] || q['to-date'];
  const eq = (v, f) => !f || String(v) === String(f);
  return base.filter(p => (!kw || [p.title, p.code, p.description, p.reporter.fullname, p.reporter.phone].some(x => has(x, kw)))
    && (!q.phone || String(p.reporter.phone || '').includes(q.phone)) && eq(p.tag, q['tag-id']) && eq(p.receptionMethod, q['reception-method-id'])
    && eq(p.typeRequest, q['type-request-id'] || q['type-request']) && (!q.progress || (q.progress === '1' ? !late(p) : q.progress === '2' ? late(p) : progress(p) === +q.progress))
    && (!q['agency-id'] || p.agency === q['agency-id'] || p.task.some(t => t.agency === q['agency-id'])) && inRange(p.createdDate, from, to));
}
const affected = n => ({ affectedRows: n });
const bodyOf = r => (r.body && typeof r.body === 'object' ? r.body : {});

// start: configuration, officer, experience
route('GET', 'sy/app-deploy/--config', () => db.config);
route('GET', 'hu/user/--me', () => { const u = me(); return { id: u.id, fullname: u.fullname, username: u.username, email: u.email, phone: u.phone, position: u.position }; });
route('GET', 'hu/user/{id}/experience', r => { const u = need('users', r.params.id); return [{ agency: agFlat(agency(u.agency)), position: u.position, primary: true }]; });
route('POST', 'hu/user/--temp-account', r => {
  const phone = r.q.phone || bodyOf(r).phone || fail(400, 'phone required');
  let a = db.accounts.find(x => x.phone === phone);
  if (!a) db.accounts.push((a = { id: newId(), phone, fullname: phone, createdDate: fmt() }));
  return { id: a.id, fullname: a.fullname };
});

// tags, places, agencies, files
const tagView = t => ({ id: t.id, code: t.code, name: t.name, primaryColor: t.primaryColor || null, trans: [{ languageId: 228, name: t.name, description: t.name }], order: t.order, status: 1, iconId: t.iconId || null, parent: '', category: [t.category] });
route('GET', 'ba/tag/--by-category-id', r => page(db.tags.filter(t => t.category === r.q['category-id'] && has(t.name, r.q.keyword)).sort((a, b) => a.order - b.order).map(tagView), r.q, 20));
route('GET', 'ba/tag/{id}', r => tagView(need('tags', r.params.id)));
route('GET', 'ba/place', r => {
  const pid = r.q['parent-id'], ty = r.q['place-type-id'], all = db.places.filter(x => x.typeId !== 'nation');
  return all.filter(x => (pid ? x.parent === pid : all.some(y => y.typeId === ty) ? x.typeId === ty : !x.parent)).map(placeRef);
});
const subtree = id => db.agencies.filter(a => a.parent === id).flatMap(a => [a, ...subtree(a.id)]);
route('GET', 'ba/agency', r => page(db.agencies.filter(a => has(a.name, r.q.keyword)).map(a => ({ id: a.id, code: a.code, name: a.name, parent: a.parent })), r.q, 20));
route('GET', 'ba/agency/--by-ancestor', r => page(subtree(r.q['ancestor-id'] || db.agencies[0].id).map(a => ({ id: a.id, name: a.name, typeId: 'agency', code: a.code })), r.q, 50));
route('POST', 'fi/file/--multiple', r => {
  const ups = r.parts.filter(x => x.filename != null);
  if (!ups.length) fail(400, 'no file');
  return ups.map(x => { const f = storeFile(x); db.files.push({ id: f.id, filename: f.filename, size: f.size }); return { id: f.id, filename: f.filename, size: f.size }; });
});
route('GET', 'fi/file/{id}', r => ({ blob: blobs[r.params.id] || fail(404, 'file not found') }));

// waiting reception
route('GET', 'pe/petition/--waiting-reception', r => {
  const list = filterPetitions(r.q, db.petitions.filter(p => p.status === 1));
  return page(sortBy(list, r.q.sort).map(view), r.q, 5);
});
route('PUT', 'pe/petition/{id}/--cancel', r => {
  const p = need('petitions', r.params.id), reason = r.q.content || bodyOf(r).content;
  if (p.status !== 1 && p.status !== 2) fail(409, 'petition cannot be cancelled');
  if (!reason) fail(400, 'content (reason) required');
  Object.assign(p, { status: 4, cancelReason: reason, cancelledDate: fmt(), isPublic: bool(r.q['is-public']) });
  p.task.forEach(t => (t.isCurrent = 0));
  history(p, 'Hủy phản ánh', reason);
  if (bool(r.q['send-sms'])) recordSms(r.q['agency-id'], null, `Phản ánh "${p.title}" không được tiếp nhận: ${reason}`, [p.reporter.phone]);
  return affected(1);
});
route('GET', 'bp/procedure/--by-tag', r => db.procedures.filter(x => !x.tags.length || x.tags.includes(r.q['tag-id'])).map(x => ({ id: x.id, name: x.name, processDefinitionId: x.processDefinitionId })));
function startProcess(p, pdId) {
  const pd = proc(pdId) || fail(400, 'unknown process definition ' + pdId), key = Object.keys(pd.tasks)[0], d = pd.tasks[key];
  p.processDefinitionId = pd.id;
  p.task.push(newTask(key, d, db.me, agency(me().agency).id));
}
function newTask(key, d, assignee, ag) {
  const t = Date.now();
  return { id: newId(), activitiId: 'act-' + newId(), key, assignee: assignee || null, agency: ag, createdDate: fmt(t), claimDate: assignee ? fmt(t) : null, dueDate: fmt(t + d.time * 864e5), isCurrent: 1, completedDate: null, sendFrom: 2 };
}
route('PUT', 'pe/petition/{id}/--accept', r => {
  const p = need('petitions', r.params.id), q = r.q;
  if (p.status !== 1) fail(409, 'petition is not waiting for reception');
  const pr = db.procedures.find(x => x.id === q['workflow-id'] || (q['process-definition-id'] && x.processDefinitionId === q['process-definition-id'])) || fail(400, 'procedure required');
  startProcess(p, q['process-definition-id'] || pr.processDefinitionId);
  Object.assign(p, { status: 2, procedure: pr.id, receiptDate: fmt(), processInstanceId: 'pi-' + newId(), isPublic: bool(q['is-public']), sendToUbmttq: bool(q['send-to-ubmttq']) });
  history(p, 'Tiếp nhận phản ánh', 'Xử lý theo ' + (q['workflow-name'] || pr.name));
  return affected(1);
});
function addComment(b) {
  const it = need('petitions', b.itemId || fail(400, 'itemId required'));
  if (!b.content) fail(400, 'content required');
  const c = { id: newId(), groupId: +b.groupId || 1, itemId: it.id, user: (b.user && b.user.id) || db.me, content: b.content, createdDate: fmt(), file: [] };
  db.comments.push(c);
  return commentView(c);
}
const commentView = c => { const u = user(c.user) || { id: c.user, fullname: '' }; return { id: c.id, groupId: c.groupId, itemId: c.itemId, user: { id: u.id, fullname: u.fullname }, content: c.content, createdDate: c.createdDate, file: c.file }; };
route('POST', 'pe/comment', r => addComment(bodyOf(r)));
route('GET', 'pe/comment', r => sortBy(db.comments.filter(c => c.itemId === r.q['item-id'] && (!r.q['group-id'] || c.groupId === +r.q['group-id'])), r.q.sort, 'createdDate,asc').map(commentView));
function recordSms(sender, templateId, content, phones) {
  phones = phones.filter(Boolean);
  if (!content || !phones.length) fail(400, 'content and phone required');
  const s = { id: newId(), sender: sender || null, templateId: templateId || null, content, phones, createdDate: fmt() };
  db.sms.push(s);
  return s;
}
route('POST', 'sm/sms/--send', r => {
  const b = Object.assign({}, bodyOf(r), r.q), t = by('smsTemplates', b['template-id']);
  return recordSms(b['agency-id'], b['template-id'], b.content || (t && t.content), String(b.phone || '').split(','));
});
route('GET', 'sm/sms', r => page(db.sms.slice().reverse(), r.q, 50));
route('GET', 'pe/petition/{id}', r => view(need('petitions', r.params.id)));
function applyUpdate(p, b) {
  const s = (v, f) => (v == null ? f : v);
  p.title = s(b.title, p.title); p.description = s(b.description, p.description); if (time(b.takePlaceOn)) p.takePlaceOn = fmt(time(b.takePlaceOn));
  const id = x => (x && typeof x === 'object' ? x.id : x);
  if (id(b.tag)) p.tag = id(b.tag);
  if (b.typeRequest) p.typeRequest = id(b.typeRequest);
  if (id(b.receptionMethod)) p.receptionMethod = id(b.receptionMethod);
  if (id(b.agency)) p.agency = id(b.agency);
  if (b.isPublic != null) p.isPublic = bool(b.isPublic);
  if (b.isAnonymous != null) p.isAnonymous = bool(b.isAnonymous);
  const loc = l => l && { fullAddress: l.fullAddress || l.address || '', latitude: l.latitude || null, longitude: l.longitude || null, place: (l.place || []).map(x => (x && typeof x === 'object' ? x.id : x)).filter(Boolean) };
  if (b.takePlaceAt) p.takePlaceAt = loc(b.takePlaceAt);
  if (b.reporterLocation) p.reporterLocation = loc(b.reporterLocation);
  if (b.reporter) {
    const rp = b.reporter, a = rp.address;
    p.reporter = Object.assign({}, p.reporter, ...['fullname', 'phone', 'identityId', 'type'].filter(k => rp[k] != null).map(k => ({ [k]: rp[k] })));
    if (a) p.reporter.address = { address: a.address || '', place: (a.place || []).map(x => (x && typeof x === 'object' ? x.id : x)).filter(Boolean) };
  }
  if (Array.isArray(b.file)) p.file = b.file.filter(f => f && f.id).map(f => {
    if (!by('files', f.id)) db.files.push({ id: f.id, filename: f.name || f.filename || f.id, size: 0 });
    return { id: f.id, group: Array.isArray(f.group) ? f.group.map(Number) : [+(f.group || 1)], updatedDate: f.updatedDate || fmt() };
  });
}
route('PUT', 'pe/petition/{id}', r => {
  const p = need('petitions', r.params.id);
  applyUpdate(p, bodyOf(r));
  history(p, 'Cập nhật phản ánh');
  return view(p);
});
route('POST', 'pe/petition', r => {
  const b = bodyOf(r);
  if (!b.title) fail(400, 'title required');
  const n = db.petitions.length + 101, p = { id: newId(), code: 'PA-' + new Date().getFullYear() + '-' + String(n).padStart(5, '0'), status: 1, agency: me().agency, progress: 0,
    file: [], shared: [], result: null, resultArray: [], task: [], claimStatus: 0, createdDate: fmt(), takePlaceOn: fmt(), reporter: { fullname: '', phone: '', identityId: '', type: 1 },
    tag: db.tags.find(t => t.category === '5f3a491c4e1bd312a6f00003').id, receptionMethod: db.tags.find(t => t.category === '5f3a491c4e1bd312a6f00048').id, callId: b.callId || null };
  applyUpdate(p, b);
  p.dueDate = fmt(time(p.createdDate) + 7 * 864e5);
  db.petitions.push(p);
  history(p, 'Tạo mới phản ánh');
  if (bool(b.sendSms) && p.reporter.phone) recordSms(p.agency, null, `Phản ánh "${p.title}" đã được ghi nhận, mã ${p.code}.`, [p.reporter.phone]);
  return view(p);
});

// detail
route('GET', 'pe/petition/{id}/history', r => { need('petitions', r.params.id); return sortBy(db.histories.filter(h => h.itemId === r.params.id), r.q.sort, 'createdDate,desc').map(h => Object.assign({}, h, { user: commentView({ user: h.user }).user })); });
route('PUT', 'pe/petition/{id}/--claim', r => {
  const p = need('petitions', r.params.id), t = curTask(p);
  if (t) {
    if (!t.assignee) { t.assignee = db.me; t.claimDate = fmt(); history(p, 'Nhận xử lý', proc(p.processDefinitionId).tasks[t.key].name); }
    p.claimStatus = t.assignee === db.me ? 2 : 1;
  }
  return view(p);
});

// processed list
route('GET', 'pe/petition/--processed', r => {
  const st = r.q.status ? String(r.q.status).split(',').map(Number) : [2, 3];
  const list = filterPetitions(r.q, db.petitions.filter(p => p.status !== 1 && st.includes(p.status)));
  return page(sortBy(list, r.q.sort).map(p => Object.assign(view(p), { currentTask: p.task.length ? [taskView(p, curTask(p) || p.task[p.task.length - 1])] : [] })), r.q);
});

// statistics
route('GET', 'pe/petition/--statistic-by-tag', r => {
  const id = r.q['tag-id'] || '5f3a491c4e1bd312a6f00003';
  const scope = db.tags.filter(t => t.id === id || t.category === id);
  if (!scope.length) fail(404, 'tag ' + id + ' not found');
  const ps = db.petitions.filter(p => inRange(p.createdDate, r.q['start-date'], r.q['end-date']));
  const count = list => ({ waitingReception: list.filter(p => p.status === 1).length, inprogress: list.filter(p => p.status === 2).length, completed: list.filter(p => p.status === 3).length, canceled: list.filter(p => p.status === 4).length });
  const detail = scope.map(t => { const l = ps.filter(p => p.tag === t.id); return { tag: { id: t.id }, tagName: t.name, total: l.length, status: count(l) }; });
  const all = ps.filter(p => scope.some(t => t.id === p.tag));
  return { total: all.length, status: count(all), detail };
});

// processing
function taskByActiviti(aid) {
  for (const p of db.petitions) { const t = p.task.find(x => x.activitiId === aid || x.id === aid); if (t) return { p, t, pd: proc(p.processDefinitionId) }; }
  fail(404, 'task ' + aid + ' not found');
}
const flowsFrom = (pd, key) => pd.flows.filter(f => f.from === key);
const flowRef = f => ({ id: f.id, name: f.name || null, sourceRef: f.from, targetRef: f.to, condition: f.condition || null });
const nodeView = (pd, key) => (key === 'End' ? { id: 'End', name: 'Kết thúc', type: 'endEvent', detail: { outgoingFlows: [] } }
  : { id: key, name: pd.tasks[key].name, type: 'userTask', detail: { outgoingFlows: flowsFrom(pd, key).map(flowRef) } });
function gateways(aid) {
  const { t, pd } = taskByActiviti(aid), fl = flowsFrom(pd, t.key);
  if (fl.length < 2) return '';
  return { sequenceFlow: fl.map(f => ({ id: f.id, targetName: f.name || nodeView(pd, f.to).name, isLastNode: f.to === 'End', condition: f.condition || null, targetRef: f.to })) };
}
function nextFlowElements(aid, pdId) {
  const { t, pd } = taskByActiviti(aid);
  if (pdId && pdId !== pd.id) fail(400, 'task ' + aid + ' is not in process ' + pdId);
  return flowsFrom(pd, t.key).map(f => Object.assign(flowRef(f), { targetNode: nodeView(pd, f.to) }));
}
function nextTaskInfo(pdId, key) {
  const pd = proc(pdId) || fail(404, 'process ' + pdId + ' not found'), d = pd.tasks[key] || fail(404, 'task ' + key + ' not found');
  const lt = d.levelTransfer && { id: d.levelTransfer };
  return { id: d.id, name: { languageId: 228, name: d.name }, activiti: { id: d.id, definitionKey: key, name: d.state }, assignee: null,
    candidatePosition: d.position ? { id: d.position } : null, candidateGroup: d.group.map(id => agRef(agency(id))),
    variable: Object.assign(taskDef({ processDefinitionId: pd.id }, key).variable, { levelTransfer: lt || null }), processDefinition: { id: pd.id, activiti: { id: pd.id } }, dynamicVariable: d.dynamicVariable };
}
function cond(c, vars) {
  const terms = [...String(c || '').matchAll(/(\w+)\s*==\s*(?:'([^']*)'|"([^"]*)"|([\w.\-]+))/g)];
  return terms.length > 0 && terms.every(m => String(vars[m[1]]) === String(m[2] != null ? m[2] : m[3] != null ? m[3] : m[4]));
}
function complete(aid, b) {
  const { p, t, pd } = taskByActiviti(aid), vars = (b && b.variables) || {}, pt = (vars.petitionTask || [])[0] || null;
  if (!t.isCurrent || p.status !== 2) fail(409, 'task ' + aid + ' is not current');
  const fl = flowsFrom(pd, t.key), key = pt && pt.bpmProcessDefinitionTask && pt.bpmProcessDefinitionTask.activiti && pt.bpmProcessDefinitionTask.activiti.definitionKey;
  const f = fl.length === 1 ? fl[0] : fl.find(x => cond(x.condition, vars)) || fl.find(x => key && x.to === key) || fail(400, 'no outgoing flow matches the variables');
  t.isCurrent = 0; t.completedDate = fmt();
  const name = pd.tasks[t.key].name;
  if (f.to === 'End') {
    Object.assign(p, { status: 3, completedDate: fmt() });
    if (p.result) p.result.done = true;
    history(p, 'Hoàn thành xử lý', name);
  } else {
    const d = pd.tasks[f.to], ag = (pt && pt.candidateGroup && pt.candidateGroup[0] && pt.candidateGroup[0].id) || d.group[0], uid = pt && pt.assignee && pt.assignee.id;
    if (!agency(ag)) fail(400, 'unknown agency ' + ag);
    if (uid && !user(uid)) fail(400, 'unknown assignee ' + uid);
    const nt = newTask(f.to, d, uid || null, ag);
    nt.sendFrom = +vars.sendFrom || 2;
    p.task.push(nt);
    p.claimStatus = uid ? 0 : 1;
    history(p, 'Hoàn thành bước ' + name, 'Chuyển ' + d.name + ': ' + agency(ag).name + (uid ? ' - ' + user(uid).fullname : ''));
  }
  return { entry: { appName: 'pakn', appVersion: '1', id: t.activitiId, name, assignee: t.assignee, status: 'COMPLETED', processDefinitionId: pd.id, processInstanceId: p.processInstanceId, createdDate: t.createdDate, completedDate: t.completedDate, duration: 0, priority: 0, processDefinitionVersion: 1, taskDefinitionKey: t.key, standalone: false } };
}
const depth = a => (a.parent ? 1 + depth(agency(a.parent) || {}) : 0);
const fully = a => a && { id: a.id, code: a.code, name: names(a.name), parent: a.parent ? fully(agency(a.parent)) : null, ancestors: ancestors(a).map(x => ({ id: x.id, code: x.code, name: names(x.name), parent: null, ancestors: [] })) };
const ancestors = a => (a.parent && agency(a.parent) ? [...ancestors(agency(a.parent)), agency(a.parent)] : []);
const treeNode = a => ({ treeLayer: depth(a), code: a.code, id: a.id, name: a.name, status: 1, level: a.level, type: a.level, sumAccount: db.users.filter(u => u.agency === a.id).length, children: [] });
const staff = (ag, pos) => db.users.filter(u => (!ag || u.agency === ag) && (!pos || u.position.id === pos)).map(u => ({ id: u.id, fullname: u.fullname, position: u.position, agency: agFlat(agency(u.agency)) }));
function render(id, b) {
  const t = need('smsTemplates', id), v = (b && b.parameters) || {};
  return t.content.replace(/\[(\w+)\]/g, (m, k) => (v[k] != null ? String(v[k]) : ''));
}
function setResult(p, b) {
  if (!b.content) fail(400, 'content required');
  const ag = (b.agency && b.agency.id) || (curTask(p) || {}).agency || p.agency;
  const r = { agency: agency(ag) ? ag : p.agency, content: b.content, date: fmt(time(b.date) || Date.now()), isPublic: bool(b.isPublic), approved: bool(b.approved), done: false, sendSms: bool(b.sendSms), ubmttqResult: false };
  const pd = proc(p.processDefinitionId);
  if (p.result && !(pd && pd.acceptMultipleResults)) p.resultArray.pop();
  p.result = r; p.resultArray.push(Object.assign({}, r));
  history(p, 'Cập nhật kết quả xử lý', b.content);
  return view(p);
}
function setFiles(p, ls, type) {
  if (!Array.isArray(ls)) fail(400, 'file list required');
  const groups = +type === 1 ? [3] : [...new Set(ls.flatMap(f => f.group || [+type]))];
  p.file = p.file.filter(f => !f.group.some(g => groups.includes(g)));
  ls.forEach(f => { if (!by('files', f.id)) db.files.push({ id: f.id, filename: f.name || f.id, size: 0 }); p.file.push({ id: f.id, group: (f.group && f.group.length ? f.group : groups).map(Number), updatedDate: fmt() }); });
  history(p, 'Cập nhật tệp đính kèm', ls.map(f => f.name).join(', '));
  return affected(ls.length);
}
route('GET', 'bp/activiti-task/{id}/--check-gateways', r => gateways(r.params.id));
route('GET', 'bp/activiti-task/{id}/--next-flow-element', r => nextFlowElements(r.params.id, r.q['process-definition-id']));
route('GET', 'bp/process-definition-task/--next-task', r => nextTaskInfo(r.q['process-definition-id'], r.q['task-definition-key']));
route('POST', 'bp/activiti-task/{id}/--complete', r => complete(r.params.id, bodyOf(r)));
const children = r => db.agencies.filter(a => a.parent === (r.q['parent-id'] || db.agencies[0].id)).map(treeNode);
route('GET', 'ba/agency/--sub-departments', children);
route('GET', 'ba/agency/--by-parent', r => page(children(r), r.q, 50));
route('GET', 'ba/agency/{id}/--fully', r => fully(need('agencies', r.params.id)));
route('GET', 'ba/agency/{id}', r => fully(need('agencies', r.params.id)));
route('GET', 'hu/user/--by-agency', r => staff(r.q['agency-id'], r.q['position-id']));
route('GET', 'hu/user/{id}/--fully', r => { const u = need('users', r.params.id); return { id: u.id, fullname: u.fullname, username: u.username, email: u.email, position: u.position, account: { id: u.id, username: [{ value: u.username }] }, agency: fully(agency(u.agency)) }; });
route('GET', 'hu/user/{id}/phone-number', r => need('users', r.params.id).phone);
route('POST', 'sm/sms-template/{id}/--render', r => render(r.params.id, bodyOf(r)));
route('POST', 'sm/sms/--send-batch', r => { const b = bodyOf(r); return recordSms(b['brandname-id'], null, b.content, String(b['phone-numbers'] || '').split(',')); });
route('PUT', 'pe/petition/{id}/--result', r => setResult(need('petitions', r.params.id), bodyOf(r)));
route('PUT', 'pe/petition/{id}/--file', r => setFiles(need('petitions', r.params.id), bodyOf(r), r.q.type));

const port = +process.argv[2] || 8080;
http.createServer((req, res) => {
  const chunks = [];
  req.on('data', c => chunks.push(c));
  req.on('end', () => {
    let status = 200, out;
    try { out = handle(req, Buffer.concat(chunks)); } catch (e) { status = e.status || 500; out = { status, message: e.message }; }
    send(res, status, out);
    console.log(new Date().toISOString(), req.method, req.url, status);
  });
}).listen(port, '127.0.0.1', () => console.log('back-end stand-in on http://127.0.0.1:' + port + '/'));
