/*
 * Checks that every definition in AppModule's root scope resolves from the global Koin context
 * started under Robolectric, and names the definition's type in the message if one does not
 * resolve.
 */
package app.di

import app.di.modules.AppModule
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Koin as TranslatorApplication starts it (androidContext + AppModule.module) gives every definition. */
@RunWith(RobolectricTestRunner::class)
class AppModuleTest {

    @After
    fun tearDown() {
        // Stopping the global Koin lets the next test start it again.
        stopKoin()
    }

    @Test
    fun everyDefinitionResolves() {
        val koin = KoinContextHandler.get()
        val definitions = AppModule.module.rootScope.definitions
        // The lower bound keeps the loop from passing vacuously if the module came back with few
        // or no definitions.
        assertTrue(definitions.size >= 17)
        for (definition in definitions) {
            // koin.get is called with no qualifier and no parameters, and a null result fails with
            // the type's name.
            assertNotNull(definition.primaryType.toString(), koin.get<Any>(definition.primaryType, null, null))
        }
    }
}
