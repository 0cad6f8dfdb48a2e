/*
 * Declares StatisticApi as an empty interface with nothing to implement.
 */
package vn.briveren.digo.citizens.network.statistic

interface StatisticApi
