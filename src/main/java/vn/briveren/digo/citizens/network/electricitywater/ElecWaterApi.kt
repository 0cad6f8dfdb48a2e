/*
 * Declares ElecWaterApi with an empty body and no methods.
 */
package vn.briveren.digo.citizens.network.electricitywater

interface ElecWaterApi
