/*
 * An empty type with no fields or behaviour.
 */
package vn.briveren.digo.citizens.model.dashboard

class ArticleHot
