// Stand-in for the downloader's DownloadRequestBuilder, under the name the app calls.
package d.f.n;

public class d_2 {
    final String url;
    final String dir;
    final String fileName;

    public d_2(String url, String dir, String fileName) {
        this.url = url;
        this.dir = dir;
        this.fileName = fileName;
    }
}
