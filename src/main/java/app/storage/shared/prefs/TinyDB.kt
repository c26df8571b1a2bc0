package app.storage.shared.prefs

/** app.storage.local.prefs.TinyDB under the name this package's importers use. */
typealias TinyDB = app.storage.local.prefs.TinyDB
