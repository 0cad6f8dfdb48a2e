package vn.briveren.digo.citizens.module.waitingreceive

import com.orhanobut.logger.Logger
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlin.jvm.internal.Ref

// Replaces the shared list with the auto-cropped images, adds the cropped callback images and uploads that list.
internal suspend fun CreatePetitionFragment.uploadPetitionImages(list: Ref.ObjectRef<ArrayList<String>>) {
    // Waits for croppedImageAuto to finish first, so the callback images below are appended after
    // the auto-cropped ones instead of being overwritten.
    coroutineScope {
        async {
            list.element = croppedImageAuto()
        }.await()
    }

    if (mListCroppedImageCallback.isNotEmpty()) {
        list.element.addAll(mListCroppedImageCallback)
    }
    Logger.d("mFilePaths : $mFilePaths")
    viewModel.uploadFileCreate(list.element)

}
