package app.config

/**
 * 配置提供接口
 */
interface ConfigProvider : ConfigSource
