package vn.briveren.digo.citizens.module.waitingreceive

import com.orhanobut.logger.Logger
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

// Takes the auto-cropped images, adds the cropped callback images and uploads that list.
internal suspend fun CreatePetitionFragment.uploadPetitionImages() {
    // Waits for croppedImageAuto to finish first, so the callback images below are appended after
    // the auto-cropped ones instead of being overwritten.
    val list = coroutineScope {
        async {
            croppedImageAuto()
        }.await()
    }

    if (mListCroppedImageCallback.isNotEmpty()) {
        list.addAll(mListCroppedImageCallback)
    }
    Logger.d("mFilePaths : $mFilePaths")
    viewModel.uploadFileCreate(list)

}
