package cn.pririrex.www.entities;

import com.a.b.c;
import com.a.b.g;
import com.google.gson.Gson;

public class GsonTransformer implements g {

  @Override
  public <T> T transform(String url, Class<T> type, String encoding, byte[] bytes, c status) {
    Gson gson = new Gson();
    T t = gson.fromJson(new String(bytes), type);
    return t;
  }
}
