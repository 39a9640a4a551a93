package com.altenor.driver.response;

public class StartInitResponse extends BaseResponse
{

	public ValueBean value;

	public ValueBean getValue() {
		return value;
	}

	public void setValue(ValueBean value) {
		this.value = value;
	}

	public static class ValueBean {

        public int upgrade;
        public String upgradeurl;
        public String upgradecontent;
        public int upgradeforced;
        public String upgradeversion;
        public int advert;

        public int getUpgrade() {
            return upgrade;
        }

        public void setUpgrade(int upgrade) {
            this.upgrade = upgrade;
        }

        public String getUpgradeurl() {
            return upgradeurl;
        }

        public void setUpgradeurl(String upgradeurl) {
            this.upgradeurl = upgradeurl;
        }

        public String getUpgradecontent() {
            return upgradecontent;
        }

        public void setUpgradecontent(String upgradecontent) {
            this.upgradecontent = upgradecontent;
        }

        public int getUpgradeforced() {
            return upgradeforced;
        }

        public void setUpgradeforced(int upgradeforced) {
            this.upgradeforced = upgradeforced;
        }

        public String getUpgradeversion() {
            return upgradeversion;
        }

        public void setUpgradeversion(String upgradeversion) {
            this.upgradeversion = upgradeversion;
        }

        public int getAdvert() {
            return advert;
        }

        public void setAdvert(int advert) {
            this.advert = advert;
        }
    }

}
