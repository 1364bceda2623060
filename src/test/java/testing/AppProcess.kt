package testing

import com.yariksoffice.lingver.Lingver
import org.junit.rules.ExternalResource

/**
 * Android starts each run of the app in a new process, but Robolectric keeps the app's static
 * state from one test to the next. After each test this rule drops what the application sets up
 * once per process: the locale manager's instance.
 */
class AppProcess : ExternalResource() {
    override fun after() {
        Lingver.instance = null
    }
}
