/*
 * A concrete view model that adds nothing to ChiTietBaseViewModel.
 */
package vn.briveren.digo.citizens.module.allpetition

import vn.briveren.digo.citizens.module.detaipetition.viewmodel.ChiTietBaseViewModel

class DetailPetitionViewModel : ChiTietBaseViewModel()
