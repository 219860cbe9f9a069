package com.ellenia.packersmovers

import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command: runs the app from SplashActivity under Robolectric with the backend stand-in,
 * prints each screen (its texts by view id, the open dialog, a new toast), writes its PNG under
 * target/screens/, and takes the user's actions one per line from the file named by the system
 * property `actions`, or from standard input. See README for the actions.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)

class StartApp {

    @Test
    fun run() {
        val file = System.getProperty("actions")?.takeIf { it.isNotBlank() }
        val input = if (file != null) File(file).bufferedReader() else System.`in`.bufferedReader()
        val driver = AppDriver().start()
        show(driver, "start")
        for (raw in input.lineSequence()) {
            val line = raw.trim()
            if (line.isEmpty() || line.startsWith("#")) continue
            println("> $line")
            val words = words(line)
            val rest = { from: Int -> words.drop(from).joinToString(" ") }
            try {
                when (words[0]) {
                    "click" -> driver.click(rest(1))
                    "type" -> driver.type(words[1], rest(2))
                    "choose" -> driver.choose(words[1], rest(2))
                    "back" -> driver.back()
                    "allow" -> driver.permissions(true)
                    "deny" -> driver.permissions(false)
                    "picture" -> driver.picture()
                    "location" -> driver.location(words[1].toDouble(), words[2].toDouble(), rest(3).ifEmpty { null })
                    "place" -> driver.place(rest(3), words[1].toDouble(), words[2].toDouble())
                    "wait" -> driver.waitSeconds(words[1].toLong())
                    "screen" -> {}
                    "quit" -> break
                    else -> println("unknown action: ${words[0]}")
                }
            } catch (e: Throwable) {
                println("!! ${e.message?.lineSequence()?.firstOrNull() ?: e}")
            }
            show(driver, words.take(2).joinToString("-"))
        }
        driver.backend.stop()
    }

    private fun show(driver: AppDriver, name: String) {
        print(driver.screen())
        println("(picture: ${driver.snapshot(name).path})")
    }

    private fun words(line: String): List<String> =
        Regex("\"([^\"]*)\"|(\\S+)").findAll(line).map { it.groups[1]?.value ?: it.value }.toList()

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
