package IxraTra;

import Bi3W0i6_legend.Az9sVra_legend_2;
import Bi3W0i6_legend.SI0gdBV_legend_2;
import Bi3W0i6_legend.BelteNix_2;
import Bi3W0i6_legend.MiraVia_2;
import Bi3W0i6_legend.rirxRdP_legend_2;
import Bi3W0i6_legend.sPupke8_legend_2;
import Bi3W0i6_legend.brileTia_2;

import CyvoMex.ElneFen_2;

import java.io.IOException;

public class NetworkHelper {
	
	/**
	 * Perform synchronous request
	 * @param url request url
	 * @return response plain text or null
	 */
	public static String fetchString(String url) {
		
		sPupke8_legend_2 httpClient;
		rirxRdP_legend_2 request;
		
		try {
			httpClient = new sPupke8_legend_2() ;
			
			rirxRdP_legend_2.NjVGPhg_legend_2 builder = new rirxRdP_legend_2.NjVGPhg_legend_2(); 
			request = builder.hnNNq8r_legend(url).CYfSB0s_legend();
		} catch (Exception e) {
			
			e.printStackTrace();
			return null;
		}
		
		try {
			// Finally read response as string, synchronously
			try(SI0gdBV_legend_2 response = httpClient.calbeRia(request).BavlEaA_legend()) {
				return response.r9Jv9ie_legend().string();
			}

		} catch (Exception e) {
			
			e.printStackTrace();
			try {
				EventReporter.reportError(ElneFen_2.getContext(), NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "") + url + NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "") + e.getMessage());
			} catch (Exception reporterErr) {
				reporterErr.printStackTrace();
			}
			
		}
		
		return null;
	}
	
	public static void enqueue(String url, final BelteNix_2 callback) {
		
		sPupke8_legend_2 httpClient;
		
		try {
			httpClient = new sPupke8_legend_2() ;
			
			rirxRdP_legend_2.NjVGPhg_legend_2 builder = new rirxRdP_legend_2.NjVGPhg_legend_2(); 
			rirxRdP_legend_2 request = builder.hnNNq8r_legend(url).CYfSB0s_legend();

			// Enqueue request asynchronously
			httpClient.calbeRia(request).NjVGPhg_legend(callback);

		} catch (Exception e) {
			
			e.printStackTrace();
			
		}
	}
	
	/**
	 * Perform synchronous request with the given data as request body
	 * @param url request url
	 * @param data request body text
	 * @return response plain text or null
	 */
	public static String postEncrypted(String url, String data) {
		
		try {
			
			sPupke8_legend_2 httpClient = new sPupke8_legend_2();
			
			// Wrap data into request body
			Az9sVra_legend_2 body = Az9sVra_legend_2.NjVGPhg_legend(brileTia_2.UjXWetr_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "")), data);

			rirxRdP_legend_2 request = new rirxRdP_legend_2.NjVGPhg_legend_2().hnNNq8r_legend(url)
				.calbeRia(body).CYfSB0s_legend();

			// Obtain response synchronously
			try {
				SI0gdBV_legend_2 response = httpClient.calbeRia(request).BavlEaA_legend();

				// Check if response was successful
				if (response.isSuccessful()) {
					return response.r9Jv9ie_legend().string();
				} else {
					EventReporter.reportError(ElneFen_2.getContext(), NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "") + url);
					throw new IOException(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "") + response);
				}

			} catch (Exception e) {
				
				e.printStackTrace();
				EventReporter.reportError(ElneFen_2.getContext(), NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "") + url + NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "") + e.getMessage());
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * Perform asynchronous request with a default request body
	 * @param url request url
	 * @param callback to enqueue
	 */
	public static void enqueueWithDefaults(String url, BelteNix_2 callback) {
		try {
			NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "");
			sPupke8_legend_2 httpClient = new sPupke8_legend_2();
			
			brileTia_2.UjXWetr_legend(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""));
			MiraVia_2 body = new MiraVia_2.NjVGPhg_legend_2().wLQL1T3_legend();

			// Build HTTP request
			rirxRdP_legend_2 request = new rirxRdP_legend_2.NjVGPhg_legend_2().hnNNq8r_legend(url)
									.calbeRia(body).CYfSB0s_legend();

			// Enqueue request asynchronously
			httpClient.calbeRia(request).NjVGPhg_legend(callback);

		} catch (Exception e) {
			
			e.printStackTrace();
		}
	}
}
