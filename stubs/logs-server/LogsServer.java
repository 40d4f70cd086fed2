/*
 * Stand-in for the payments API's logs endpoint, which can't be had here. It answers
 * POST /logs (Content-Type: application/json) with 204, prints each body on a line, and keeps the
 * bodies for a test that starts it in-process; anything else gets 400 and is not kept.
 *
 * Start it with: java stubs/logs-server/LogsServer.java 8080
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class LogsServer {

  private final HttpServer server;
  private final BlockingQueue<String> bodies = new LinkedBlockingQueue<>();

  /** Starts listening on the given port; 0 takes a free one. */
  public LogsServer(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress(port), 0);
    server.createContext("/logs", this::handle);
    server.start();
  }

  public int port() {
    return server.getAddress().getPort();
  }

  /** The bodies received, oldest first. */
  public BlockingQueue<String> bodies() {
    return bodies;
  }

  public void stop() {
    server.stop(0);
  }

  private void handle(HttpExchange exchange) throws IOException {
    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    boolean accepted = exchange.getRequestMethod().equals("POST")
        && "application/json".equals(exchange.getRequestHeaders().getFirst("Content-Type"));
    if (accepted) {
      System.out.println(body);
      bodies.add(body);
    }
    exchange.sendResponseHeaders(accepted ? 204 : 400, -1);
    exchange.close();
  }

  public static void main(String[] args) throws IOException {
    LogsServer server = new LogsServer(Integer.parseInt(args[0]));
    System.err.println("Logs server on port " + server.port());
  }
}
