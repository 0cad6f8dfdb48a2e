/*
 * Declares PubApi, an interface whose body holds no declarations.
 */
package vn.briveren.digo.citizens.network.publicservices

interface PubApi
