package com.ralvaria.security

import br.com.dalvelio.congasandbongosfree.App
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SecurityHandlerTest {

    @Test
    fun startGateRefusesWithTheSecurityLibraryStandIn() {
        // App.onCreate loads this library and turns what verify throws into its exit.
        System.loadLibrary("security")
        assertThrows(SecurityException::class.java) {
            SecurityHandler.verify(SecurityHandler(), App())
        }
    }
}
