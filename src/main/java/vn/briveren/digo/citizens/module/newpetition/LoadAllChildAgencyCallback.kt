/*
 * Loads an agency's whole subtree by recursion and links each loaded child under its parent
 * `AgencyTreeNodeRef`. Each response caches every child as JSON and starts another load for that
 * child through `viewModel.loadAllChildAgency`. Each child load finishes with a callback that
 * attaches the child to its parent. The parent's `onDone` fires only after every child subtree has
 * reported back, so completion travels from the leaves up to the root.
 */
package vn.briveren.digo.citizens.module.newpetition

import android.util.Log
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import vn.briveren.digo.citizens.model.newpetition.AgencyTreeNodeInfo
import vn.briveren.digo.citizens.model.newpetition.AgencyTreeNodeRef
import vn.briveren.digo.citizens.network.base.responses.pagable.PageableResponse

/**
 * Tải đệ quy các cơ quan con của một nút trong cây cơ quan
 */
class LoadAllChildAgencyCallback(
    private val parent: AgencyTreeNodeRef,
    val onDone: () -> Unit,
    private val viewModel: PetitionStartProcessViewModel
) : Callback<PageableResponse<AgencyTreeNodeInfo>> {

    override fun onResponse(
        call: Call<PageableResponse<AgencyTreeNodeInfo>>,
        response: Response<PageableResponse<AgencyTreeNodeInfo>>
    ) {
        // An error status has no body and is reported as a failure.
        (response.body() ?: return onFailure(call, HttpException(response))).content.also { children ->
            parent.childs = ArrayList<AgencyTreeNodeRef>()

            if (children.isEmpty()) {
                // A leaf finishes at once, which lets its own parent count it as loaded.
                onDone()

            } else {
                children.forEach { child ->
                    viewModel.spCache.edit().putString(child.id, Gson().toJson(child)).apply()
                    // Depth is one more than the parent's depth. For example, a root at layer 0
                    // gives its children layer 1 and its grandchildren layer 2.
                    child.treeLayer = parent.treeLayer + 1

                    val childTreeNodeRef = AgencyTreeNodeRef(
                        child.id,
                        child.name,
                        child.treeLayer
                    )

                    // The completion runs only after this child's own subtree has finished.
                    // `childs` therefore fills in completion order, which need not match the order
                    // of the response.
                    viewModel.loadAllChildAgency(childTreeNodeRef) {
                        childTreeNodeRef.parent = parent

                        parent.childs.add(childTreeNodeRef)

                        // Thêm vào cấu trúc cây xong khi tất cả đã được thêm vào
                        if (parent.childs.size == children.size) {
                            // Comparing the size with `children.size` detects the last child to
                            // finish, whichever child that is.
                            viewModel.d(
                                "Agency [${parent.treeLayer}] ${parent.id} ${parent.name} loading DONE".padStart(
                                    parent.treeLayer,
                                    '-'
                                )
                            )
                            onDone()
                        }
                    }
                }
            }
        }
    }

    /**
     * `onDone` is not called here, so a parent waiting on this node does not count it as loaded.
     */
    override fun onFailure(call: Call<PageableResponse<AgencyTreeNodeInfo>>, t: Throwable) {
        Log.e(
            "-DBG-",
            "Agency [${parent.treeLayer}] ${parent.id} load FAILED".padStart(parent.treeLayer, '-')
        )
        viewModel.errorMessages.value = t.message
        t.printStackTrace()
    }
}
