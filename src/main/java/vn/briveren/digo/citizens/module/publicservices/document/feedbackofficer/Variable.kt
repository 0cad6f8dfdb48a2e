/*
 * Declares an empty class that holds no data and has no behaviour.
 */
package vn.briveren.digo.citizens.module.publicservices.document.feedbackofficer

class Variable
