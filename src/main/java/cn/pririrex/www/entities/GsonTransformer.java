/*
 * Decodes an AQuery response body as JSON into the requested class, using a new Gson on each call.
 */
package cn.pririrex.www.entities;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.Transformer;
import com.google.gson.Gson;

public class GsonTransformer implements Transformer {

  @Override
  public <T> T transform(String url, Class<T> type, String encoding, byte[] bytes, AjaxStatus status) {
    Gson gson = new Gson();
    // The bytes become a string in the platform default charset; the encoding argument is not
    // read.
    T t = gson.fromJson(new String(bytes), type);
    return t;
  }
}
