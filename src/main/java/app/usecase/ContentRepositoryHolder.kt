package app.usecase

import app.repository.ContentRepository

/**
 * Holds one ContentRepository, exposed as a public read-only property.
 */
class ContentRepositoryHolder(val contentRepository: ContentRepository)
