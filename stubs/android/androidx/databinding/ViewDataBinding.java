// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served by any registry).
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Runs the binding rebind cycle. A change from an observed LiveData goes to onFieldChange, and a
 * true result schedules one merged rebind on the main thread. That rebind calls executeBindings,
 * or waits until the root view is attached. Unlike the library, this class registers no
 * OnRebindCallback, never forwards a rebind to a containing binding, and can watch only LiveData,
 * not Observable fields or collections.
 */
public abstract class ViewDataBinding extends BaseObservable {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final Map<View, ViewDataBinding> sBindings = new WeakHashMap<>();
    private final Handler mUIThreadHandler = new Handler(Looper.getMainLooper());

    private final View mRoot;
    private final Object[] mLocalFields;
    private final Object[] mLocalListeners;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private boolean mInLiveDataRegisterObserver;
    private LifecycleOwner mLifecycleOwner;
    private final LifecycleEventObserver mOnStartListener = (source, event) -> {
        if (event == Lifecycle.Event.ON_START) {
            executePendingBindings();
        }
    };
    private final View.OnAttachStateChangeListener mReattachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            v.removeOnAttachStateChangeListener(this);
            mRebindRunnable.run();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
    };
    private final Runnable mRebindRunnable = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        if (!getRoot().isAttachedToWindow()) {
            getRoot().removeOnAttachStateChangeListener(mReattachListener);
            getRoot().addOnAttachStateChangeListener(mReattachListener);
            return;
        }
        executePendingBindings();
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // The checked component is dropped here, whereas the library keeps it in the binding for
        // its generated code to use.
        checkAndCastToBindingComponent(bindingComponent);
        mRoot = root;
        mLocalFields = new Object[localFieldCount];
        mLocalListeners = new Object[localFieldCount];
    }

    private static DataBindingComponent checkAndCastToBindingComponent(Object bindingComponent) {
        if (bindingComponent == null || bindingComponent instanceof DataBindingComponent) {
            return (DataBindingComponent) bindingComponent;
        }
        throw new IllegalArgumentException("The provided bindingComponent parameter must be an instance of DataBindingComponent.");
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, @Nullable Object value);

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    @NonNull
    public View getRoot() {
        return mRoot;
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
        for (int i = 0; i < mLocalFields.length; i++) {
            unlisten(i);
            listen(i);
        }
    }

    protected void setRootTag(View view) {
        // The binding goes into a static weak map keyed by view. The library instead stores it on
        // the view as a tag under its dataBinding id, so here the view's tags are left as they
        // were.
        sBindings.put(view, this);
    }

    static ViewDataBinding getBinding(View view) {
        return view == null ? null : sBindings.get(view);
    }

    protected void requestRebind() {
        if (mLifecycleOwner != null && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // This posts straight to the main looper. On current API levels the library schedules the
        // rebind through a Choreographer frame callback instead.
        mUIThreadHandler.post(mRebindRunnable);
    }

    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        executeBindings();
        mIsExecutingPendingBindings = false;
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        if (mLocalFields[localFieldId] == observable) {
            return false;
        }
        unlisten(localFieldId);
        mLocalFields[localFieldId] = observable;
        listen(localFieldId);
        return true;
    }

    @SuppressWarnings("unchecked")
    private void listen(int localFieldId) {
        final Object target = mLocalFields[localFieldId];
        if (target != null && mLifecycleOwner != null) {
            Observer<Object> observer = value -> handleFieldChange(localFieldId, target, 0);
            mLocalListeners[localFieldId] = observer;
            mInLiveDataRegisterObserver = true;
            ((LiveData<Object>) target).observe(mLifecycleOwner, observer);
            mInLiveDataRegisterObserver = false;
        }
    }

    @SuppressWarnings("unchecked")
    private void unlisten(int localFieldId) {
        Object listener = mLocalListeners[localFieldId];
        if (listener != null) {
            ((LiveData<Object>) mLocalFields[localFieldId]).removeObserver((Observer<Object>) listener);
        }
        mLocalListeners[localFieldId] = null;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (!mInLiveDataRegisterObserver && onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, checkAndCastToBindingComponent(bindingComponent));
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(checkAndCastToBindingComponent(bindingComponent), view, layoutId);
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        // The includes and bindingComponent arguments are ignored. Views inside included layouts
        // are therefore not bound, as the library would bind them.
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        final String tag = view.getTag() instanceof String ? (String) view.getTag() : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            index = parseTagInt(tag, tag.lastIndexOf('_') + 1);
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            index = parseTagInt(tag, BINDING_TAG_PREFIX.length());
        }
        if (index >= 0) {
            if (bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (view.getId() > 0 && viewsWithIds != null) {
            int idIndex = viewsWithIds.get(view.getId(), -1);
            if (idIndex >= 0 && bindings[idIndex] == null) {
                bindings[idIndex] = view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                mapBindings(((ViewGroup) view).getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static int parseTagInt(String str, int startIndex) {
        int val = -1;
        for (int i = startIndex; i < str.length() && Character.isDigit(str.charAt(i)); i++) {
            val = (val < 0 ? 0 : val * 10) + (str.charAt(i) - '0');
        }
        return val;
    }

    protected static class IncludedLayouts {
    }
}
