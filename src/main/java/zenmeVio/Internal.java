/*
 * Declares abstract hooks into OkHttp connection, header, cache and call handling, all reached
 * through the static instance field. Nothing in this class assigns instance, so the methods are
 * usable only after something else sets it. initializeInstanceForTests depends solely on the side
 * effects of OkHttpClient's class initialization.
 */
package zenmeVio;

import okhttp3.Headers;
import okhttp3.Route;
import okhttp3.ConnectionPool;
import okhttp3.Response;
import okhttp3.ConnectionSpec;
import okhttp3.Address;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.OkHttpClient;

import okhttp3.internal.connection.StreamAllocation;

import java.net.MalformedURLException;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;

public abstract class Internal {

  public static Internal instance;

  public static void initializeInstanceForTests() {
    // Forces OkHttpClient to be initialized.
    new OkHttpClient();
  }

  /**
   * The two overloads differ in input: this one takes a whole raw header line, the next takes name
   * and value already split.
   */
  public abstract void addLenient(
          Headers.Builder builder, String line);

  public abstract void addLenient(
      Headers.Builder builder, String name, String value);

  public abstract void apply(ConnectionSpec connectionSpec,
      SSLSocket sslSocket, boolean isFallback);

  public abstract void setCache(OkHttpClient.Builder builder,
                                      okhttp3.internal.cache.InternalCache internalCache);

  /**
   * Returns a pooled RealConnection for the address, with the stream allocation and route passed
   * as further inputs.
   */
  public abstract okhttp3.internal.connection.RealConnection get(
          ConnectionPool connectionPool, Address address,
          StreamAllocation streamAllocation, Route route);


  public abstract Socket deduplicate(ConnectionPool connectionPool,
                                        Address address, StreamAllocation streamAllocation);

  public abstract boolean connectionBecameIdle(ConnectionPool connectionPool,
                                         okhttp3.internal.connection.RealConnection connection);

  public abstract okhttp3.internal.connection.RouteDatabase routeDatabase(ConnectionPool connectionPool);

  public abstract void put(ConnectionPool connectionPool,
                                      okhttp3.internal.connection.RealConnection connection);

  public abstract int code(Response.Builder builder);

  public abstract boolean equalsNonHost(Address a, Address b);

  public abstract StreamAllocation streamAllocation(Call call);

  public abstract Call newWebSocketCall(
      OkHttpClient client, Request request);

  /**
   * Both checked exceptions are declared, so every caller must handle a malformed URL or an
   * unresolvable host.
   */
  public abstract HttpUrl getHttpUrlChecked(String url)
          throws MalformedURLException, UnknownHostException;
}
