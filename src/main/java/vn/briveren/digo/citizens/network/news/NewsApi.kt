/*
 * Declares NewsApi as an interface without any members or annotations.
 */
package vn.briveren.digo.citizens.network.news

interface NewsApi
