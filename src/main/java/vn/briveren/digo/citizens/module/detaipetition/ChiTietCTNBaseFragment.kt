/*
 * Abstract fragment base that adds no members of its own to ChiTietBaseFragment.
 */
package vn.briveren.digo.citizens.module.detaipetition

abstract class ChiTietCTNBaseFragment : ChiTietBaseFragment()
