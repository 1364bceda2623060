/*
 * Builds one handler on the main looper when the object initializes, preferring an asynchronous
 * handler, whose messages are not held back by synchronization barriers.
 */
package ui.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.InvocationTargetException

@Suppress("ConstantConditionIf", "DEPRECATION")
object MainHandlers {

  @Volatile
  private var choreographer: Choreographer? = null

  /**
   * Any exception while building the handler leaves main null, so callers must handle null.
   */
  val main: MainHandler? = run {
    runCatching { MainHandler(createMainHandler(Looper.getMainLooper())) }.getOrNull()
  }

  @Throws(
    IllegalAccessException::class,
    InstantiationException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
  )
  private fun createMainHandler(looper: Looper): Handler {
    // From API 28, the public createAsync factory is called through reflection.
    if (Build.VERSION.SDK_INT >= 28) {
      val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
      return method.invoke(null, looper) as Handler
    }
    // Only NoSuchMethodException is caught here; other reflection failures reach runCatching and
    // make main null.
    return try {
      val declaredConstructor = Handler::class.java.getDeclaredConstructor(
        Looper::class.java, Handler.Callback::class.java,
        Boolean::class.javaPrimitiveType
      )
      declaredConstructor.newInstance(looper, null, true)
    } catch (unused: NoSuchMethodException) {
      Handler(looper)
    }
  }
}
