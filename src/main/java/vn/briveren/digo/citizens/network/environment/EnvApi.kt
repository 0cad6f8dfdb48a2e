/*
 * Declares EnvApi with an empty body and no request methods.
 */
package vn.briveren.digo.citizens.network.environment

interface EnvApi
