package IxraTra;

import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.OkHttpClient;
import okhttp3.MediaType;

import report.AppContextHolder;

import java.io.IOException;

public class NetworkHelper {
	
	/**
	 * Perform synchronous request
	 * @param url request url
	 * @return response plain text or null
	 */
	public static String fetchString(String url) {
		
		OkHttpClient httpClient;
		Request request;
		
		try {
			httpClient = new OkHttpClient() ;
			
			Request.Builder builder = new Request.Builder(); 
			request = builder.url(url).build();
		} catch (Exception e) {
			
			e.printStackTrace();
			return null;
		}
		
		try {
			// Finally read response as string, synchronously
			try(Response response = httpClient.newCall(request).execute()) {
				return response.body().string();
			}

		} catch (Exception e) {
			
			e.printStackTrace();
			try {
				EventReporter.reportError(AppContextHolder.getContext(), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + url + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + e.getMessage());
			} catch (Exception reporterErr) {
				reporterErr.printStackTrace();
			}
			
		}
		
		return null;
	}
	
	public static void enqueue(String url, final Callback callback) {
		
		OkHttpClient httpClient;
		
		try {
			httpClient = new OkHttpClient() ;
			
			Request.Builder builder = new Request.Builder(); 
			Request request = builder.url(url).build();

			// Enqueue request asynchronously
			httpClient.newCall(request).enqueue(callback);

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
			
			OkHttpClient httpClient = new OkHttpClient();
			
			// Wrap data into request body
			RequestBody body = RequestBody.create(MediaType.parse(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "")), data);

			Request request = new Request.Builder().url(url)
				.post(body).build();

			// Obtain response synchronously
			try {
				Response response = httpClient.newCall(request).execute();

				// Check if response was successful
				if (response.isSuccessful()) {
					return response.body().string();
				} else {
					EventReporter.reportError(AppContextHolder.getContext(), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + url);
					throw new IOException(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + response);
				}

			} catch (Exception e) {
				
				e.printStackTrace();
				EventReporter.reportError(AppContextHolder.getContext(), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + url + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + e.getMessage());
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
	public static void enqueueWithDefaults(String url, Callback callback) {
		try {
			NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
			OkHttpClient httpClient = new OkHttpClient();
			
			MediaType.parse(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
			FormBody body = new FormBody.Builder().build();

			// Build HTTP request
			Request request = new Request.Builder().url(url)
									.post(body).build();

			// Enqueue request asynchronously
			httpClient.newCall(request).enqueue(callback);

		} catch (Exception e) {
			
			e.printStackTrace();
		}
	}
}
