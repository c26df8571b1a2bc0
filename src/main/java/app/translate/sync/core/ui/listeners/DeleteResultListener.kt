package app.translate.sync.core.ui.listeners

import app.chat.saved.ToggleBooleanAction

/** The conversations screen's name for the callback that takes (and ignores) a delete's result. */
typealias DeleteResultListener = ToggleBooleanAction
