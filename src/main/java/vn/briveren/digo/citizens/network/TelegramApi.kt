/*
 * Defines a member-less interface with no calls declared on it.
 */
package vn.briveren.digo.citizens.network

interface TelegramApi
