/*
 * Callbacks for a photo tapped at a position and for a photo deselected by its path.
 */
package vn.briveren.digo.citizens.module.resultupdate.listener

interface PhotoDeleteListener {
    fun onClickPhoto(path: String, position: Int)
    fun onUnSelectPhoto(path: String)
}
