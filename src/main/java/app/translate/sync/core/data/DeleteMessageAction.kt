package app.translate.sync.core.data

/** app.translate.sync.DeleteMessageAction under the name this package's importers use. */
typealias DeleteMessageAction = app.translate.sync.DeleteMessageAction
