/*
 * Another view model that reuses the base detail loading unchanged.
 */
package vn.briveren.digo.citizens.module.detaipetition.viewmodel

class ChiTietDangXuLyViewModel : ChiTietBaseViewModel()
