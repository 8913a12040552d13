/*
 * Holds a ProductApi in one public read-only property.
 */
package app.interactor

import app.repository.ProductApi

class ProductApiHolder(val api: ProductApi)
