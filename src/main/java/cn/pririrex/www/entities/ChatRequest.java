/*
 * Two private fields with no accessors; only a reflection-based serializer can fill or read them.
 */
package cn.pririrex.www.entities;

import java.util.List;

/**
 * 发表闲聊的请求: 内容与已上传图片的 key
 */
public class ChatRequest {
    private String content;
    private List<String> images;
}
