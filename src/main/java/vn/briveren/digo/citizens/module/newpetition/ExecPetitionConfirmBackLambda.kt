package vn.briveren.digo.citizens.module.newpetition

/**
 * Thực hiện nốt việc trả về từ callback của execPetitionProcessingConfirm
 */
internal class ExecPetitionConfirmBackLambda(private val host: PetitionStartProcessFragment) :
    () -> Unit {
    /**
     * Loading is cleared before leaving, so the spinner does not outlive the screen.
     */
    override fun invoke() {
        host.vm.dataLoading.value = false
        host.backToPetitionList()
    }
}
