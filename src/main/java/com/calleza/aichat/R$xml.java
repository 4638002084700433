package com.calleza.aichat;

/**
 * XML resource ids use type byte 0x13; backup_rules is entry 0x0000.
 */
public final class R$xml {
  public static final int backup_rules = 0x7f130000;

  public static final int data_extraction_rules = 0x7f130001;

  public static final int file_paths_public = 0x7f130002;

  private R$xml() {}
}
