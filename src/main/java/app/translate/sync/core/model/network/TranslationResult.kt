package app.translate.sync.core.model.network

/** app.translate.ui.response.TranslationResult under the name this package's importers use. */
typealias TranslationResult = app.translate.ui.response.TranslationResult
