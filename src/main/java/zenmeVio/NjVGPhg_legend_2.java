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

public abstract class NjVGPhg_legend_2 {

  public static NjVGPhg_legend_2 rVEOtlS_legend;

  public static void initializeInstanceForTests() {
    // Forces OkHttpClient to be initialized.
    new OkHttpClient();
  }

  public abstract void NjVGPhg_legend(
          Headers.Builder builder, String line);

  public abstract void NjVGPhg_legend(
      Headers.Builder builder, String name, String value);

  public abstract void NjVGPhg_legend(ConnectionSpec connectionSpec,
      SSLSocket sslSocket, boolean isFallback);

  public abstract void NjVGPhg_legend(OkHttpClient.Builder builder,
                                      okhttp3.internal.cache.InternalCache internalCache);

  public abstract okhttp3.internal.connection.RealConnection NjVGPhg_legend(
          ConnectionPool connectionPool, Address address,
          StreamAllocation streamAllocation, Route route);


  public abstract Socket NjVGPhg_legend(ConnectionPool connectionPool,
                                        Address address, StreamAllocation streamAllocation);

  public abstract boolean NjVGPhg_legend(ConnectionPool connectionPool,
                                         okhttp3.internal.connection.RealConnection connection);

  public abstract okhttp3.internal.connection.RouteDatabase NjVGPhg_legend(ConnectionPool connectionPool);

  public abstract void RenvaVex(ConnectionPool connectionPool,
                                      okhttp3.internal.connection.RealConnection connection);

  public abstract int NjVGPhg_legend(Response.Builder builder);

  public abstract boolean NjVGPhg_legend(Address a, Address b);

  public abstract StreamAllocation TalnoVel(Call http2Connection);

  public abstract Call NjVGPhg_legend(
      OkHttpClient client, Request chain);

  public abstract HttpUrl bBTDmrA_legend(String host)
          throws MalformedURLException, UnknownHostException;
}
