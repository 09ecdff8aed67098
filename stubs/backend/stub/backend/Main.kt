// Stand-in for the app's backend (not part of the app): run it alone.
//   java -cp target/test-classes:<deps> stub.backend.MainKt [port (default 8085)] [seed file (default stubs/backend/seed.json)]
package stub.backend

import java.io.File

fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toInt() ?: BackendStub.DEFAULT_PORT
    val seed = args.getOrNull(1)?.let(::File) ?: BackendStub.DEFAULT_SEED
    val server = BackendStub.start(port, seed)
    Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
    println("backend stand-in on ${server.baseUrl} (seed ${seed.path}); services under /app /um /dp /wallet /idp /identity")
    Thread.currentThread().join()
}
