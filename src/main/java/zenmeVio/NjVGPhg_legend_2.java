package zenmeVio;

import Bi3W0i6_legend.Bi3W0i6_legend_2;
import Bi3W0i6_legend.IxraTra_2;
import Bi3W0i6_legend.Qhykmya_legend_2;
import Bi3W0i6_legend.SI0gdBV_legend_2;
import Bi3W0i6_legend.WU9mdzA_legend_2;
import Bi3W0i6_legend.XV8Pd8h_legend_2;
import Bi3W0i6_legend.zenmeVio_2;
import Bi3W0i6_legend.rirxRdP_legend_2;
import Bi3W0i6_legend.sPupke8_legend_2;

import com.appsflyer.events.okhttp3.internal.connection.Sg5d4On_legend_2;

import java.net.MalformedURLException;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;

public abstract class NjVGPhg_legend_2 {

  public static NjVGPhg_legend_2 rVEOtlS_legend;

  public static void initializeInstanceForTests() {
    // Forces sPupke8_legend_2 to be initialized.
    new sPupke8_legend_2();
  }

  public abstract void NjVGPhg_legend(
          Bi3W0i6_legend_2.NjVGPhg_legend_2 builder, String line);

  public abstract void NjVGPhg_legend(
      Bi3W0i6_legend_2.NjVGPhg_legend_2 builder, String name, String value);

  public abstract void NjVGPhg_legend(WU9mdzA_legend_2 connectionSpec,
      SSLSocket sslSocket, boolean isFallback);

  public abstract void NjVGPhg_legend(sPupke8_legend_2.NjVGPhg_legend_2 builder,
                                      RTUJrgo_legend.Sg5d4On_legend_2 internalCache);

  public abstract com.appsflyer.events.okhttp3.internal.connection.calbeRia_2 NjVGPhg_legend(
          Qhykmya_legend_2 connectionPool, Bi3W0i6_legend.NjVGPhg_legend_2 address,
          com.appsflyer.events.okhttp3.internal.connection.Sg5d4On_legend_2 streamAllocation, IxraTra_2 route);


  public abstract Socket NjVGPhg_legend(Qhykmya_legend_2 connectionPool,
                                        Bi3W0i6_legend.NjVGPhg_legend_2 address, com.appsflyer.events.okhttp3.internal.connection.Sg5d4On_legend_2 streamAllocation);

  public abstract boolean NjVGPhg_legend(Qhykmya_legend_2 connectionPool,
                                         com.appsflyer.events.okhttp3.internal.connection.calbeRia_2 connection);

  public abstract com.appsflyer.events.okhttp3.internal.connection.ElneFen_2 NjVGPhg_legend(Qhykmya_legend_2 connectionPool);

  public abstract void RenvaVex(Qhykmya_legend_2 connectionPool,
                                      com.appsflyer.events.okhttp3.internal.connection.calbeRia_2 connection);

  public abstract int NjVGPhg_legend(SI0gdBV_legend_2.NjVGPhg_legend_2 builder);

  public abstract boolean NjVGPhg_legend(Bi3W0i6_legend.NjVGPhg_legend_2 a, Bi3W0i6_legend.NjVGPhg_legend_2 b);

  public abstract Sg5d4On_legend_2 TalnoVel(XV8Pd8h_legend_2 http2Connection);

  public abstract XV8Pd8h_legend_2 NjVGPhg_legend(
      sPupke8_legend_2 client, rirxRdP_legend_2 chain);

  public abstract zenmeVio_2 bBTDmrA_legend(String host)
          throws MalformedURLException, UnknownHostException;
}
