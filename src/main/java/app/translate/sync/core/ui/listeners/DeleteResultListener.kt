package app.translate.sync.core.ui.listeners

import app.chat.saved.IgnoreBooleanAction

/** The conversations screen's name for the callback that takes (and ignores) a delete's result. */
typealias DeleteResultListener = IgnoreBooleanAction
