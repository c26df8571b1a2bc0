package app.language.translator.core.model.network.request

/** app.chat.ui.api.request.TranslationRequest under the name this package's importers use. */
typealias TranslationRequest = app.chat.ui.api.request.TranslationRequest
