/*
 * Supplies, per server environment, the certificate pin and pinned hostname that
 * ServerConfig.applyEnvironment copies into its static fields when pinning is on. Each constant
 * overrides both abstract methods with its own values.
 */
package com.altenor.driver.constants;

public enum Env {

    UAT {
        @Override
        String getCertificatePin() {
            // 服务器证书指纹(fingerprint)用于SslPinning
            return "C1780B65FB695E1A51DE3F1973B5AD79BDE970BD";
        }

        @Override
        String getPinnedHostname() {
            return "";
        }
    },

    PRODUCT {
        @Override
        String getCertificatePin() {
            // 服务器证书指纹(fingerprint)用于SslPinning
            return "B593590883DFCD1B595FA3CF0FBD1B3B3723E0F1";
        }

        @Override
        String getPinnedHostname() {
            return "";
        }
    };

    abstract String getCertificatePin();

    abstract String getPinnedHostname();
}
