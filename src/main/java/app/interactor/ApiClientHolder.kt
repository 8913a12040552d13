/*
 * Holds a ContentRepository in one public read-only property.
 */
package app.interactor

import app.repository.ContentRepository

class ApiClientHolder(val api: ContentRepository)
