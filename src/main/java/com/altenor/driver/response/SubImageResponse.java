package com.altenor.driver.response;

public class SubImageResponse extends BaseResponse {
	private int code;
	private ValueBean value;
	private int version;

	public void setCode(int code) {
		this.code = code;
	}

	public void setValue(ValueBean value) {
		this.value = value;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public int getCode() {
		return code;
	}

	public ValueBean getValue() {
		return value;
	}

	public int getVersion() {
		return version;
	}

	public static class ValueBean {
		private String small;

		public String getSmall() {
			return small;
		}

		public void setSmall(String small) {
			this.small = small;
		}

		public String getNormal() {
			return normal;
		}

		public void setNormal(String normal) {
			this.normal = normal;
		}

		public String getMin() {
			return min;
		}

		public void setMin(String min) {
			this.min = min;
		}

		private String normal;
		private String min;

		private ImgsizeBean imgsize;

		public void setImgsize(ImgsizeBean imgsize) {
			this.imgsize = imgsize;
		}


		public ImgsizeBean getImgsize() {
			return imgsize;
		}



		public static class ImgsizeBean {
			private int height;
			private int width;
			private int minwidth;
			private int minheight;
			private int smallwidth;
			private int smallheight;

			public void setHeight(int height) {
				this.height = height;
			}

			public void setWidth(int width) {
				this.width = width;
			}

			public void setMinwidth(int minwidth) {
				this.minwidth = minwidth;
			}

			public void setMinheight(int minheight) {
				this.minheight = minheight;
			}

			public void setSmallwidth(int smallwidth) {
				this.smallwidth = smallwidth;
			}

			public void setSmallheight(int smallheight) {
				this.smallheight = smallheight;
			}

			public int getHeight() {
				return height;
			}

			public int getWidth() {
				return width;
			}

			public int getMinwidth() {
				return minwidth;
			}

			public int getMinheight() {
				return minheight;
			}

			public int getSmallwidth() {
				return smallwidth;
			}

			public int getSmallheight() {
				return smallheight;
			}
		}
	}
}
