package app.translate.sync.core.model.network.request

/** app.chat.ui.api.request.TranslationRequest under the name this package's importers use. */
typealias TranslationRequest = app.chat.ui.api.request.TranslationRequest
