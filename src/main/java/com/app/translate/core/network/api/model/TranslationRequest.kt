package com.app.translate.core.network.api.model

/** app.chat.ui.api.request.TranslationRequest under the name this package's importers use. */
typealias TranslationRequest = app.chat.ui.api.request.TranslationRequest
