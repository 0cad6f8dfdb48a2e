/*
 * Declares an interface named Api that has no members at all.
 */
package vn.briveren.digo.citizens.network.common

interface Api
