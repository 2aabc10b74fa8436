package com.velvolor.applock.util.provider;

import androidx.core.content.FileProvider;

/**
 * ContentProvider dùng để truy cập dữ liệu trong ứng dụng khác.
 * Dùng để truy cập file trong vùng lưu trữ riêng tư mà cần truy cập ở ứng dụng khác.
 */
public class GenericFileProvider extends FileProvider {
}
