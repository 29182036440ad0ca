/*
 * Keeps one line-oriented TCP connection to port 9760 and sends text commands over it. Each
 * blocking call hands the network work to a helper thread, so the caller can give up after a
 * bounded wait. openTcpSocket must succeed before sendTcpRequest, because sendRecvTcp returns an
 * empty string while the socket or its streams are null. The helper threads write the outer
 * tcpSocket and isOpen fields directly, and the caller reads them once its wait loop ends.
 */
package my.prirorix.eobjs;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class TcpClient {
	
	private Socket tcpSocket;
	private DataOutputStream os;
	private BufferedReader rd;
	final int tcpPort = 9760;
	private boolean isOpen;
	
	public TcpClient(){
		this.init();
	}
	
	private void init(){
		tcpSocket = null;
		os = null;
		rd = null;
		isOpen = false;
	}
	
	/**
	 * sleepAmt is in seconds, counted as 100 ms waits, so 5 gives 50. With zero or a negative
	 * value the counter never equals totalCounter, and the loop waits until the thread ends by
	 * itself.
	 */
	public void openTcpSocket(String ipAddr, int sleepAmt){
		isOpen = false;
		long counter = 0, intervalAmt = 100;
		long totalCounter = sleepAmt*1000/intervalAmt;
		try{
			OpenTcpThread threadO = new OpenTcpThread(ipAddr);
			threadO.start();
			/* wait for the connect thread, giving up after sleepAmt seconds */
			while(threadO.isAlive()){
				counter += 1;
				try{
					Thread.sleep(intervalAmt);
				}catch(Exception ex){}
				if (counter == totalCounter){
					threadO.stop = true;
					threadO.interrupt();
					isOpen = false;
					break;
				}
			}
			// Null here means the connect thread failed, or was still blocked when the wait ran
			// out.
			if (tcpSocket == null){
				isOpen = false;
				return;
			}
			if (!tcpSocket.isConnected()){
				isOpen = false;
			}
			os = new DataOutputStream(tcpSocket.getOutputStream()); 
			rd = new BufferedReader(new InputStreamReader(tcpSocket.getInputStream()));
			isOpen = true;
			return;
		}catch (SocketTimeoutException e){
			isOpen = false;
			return;
		}catch (UnknownHostException e) {
			isOpen = false;
			return;
		}catch (IOException e) {
			isOpen = false;
			return;
		}
	}
	
	private class OpenTcpThread extends Thread{
		private int counter;
		String ipAddr;
		InetAddress address;
		volatile boolean stop = false;
		
		public OpenTcpThread(String ipAddr){
			counter = 0;
			this.ipAddr = ipAddr;
		}
		
		@Override
		public void run(){
			// Runs once: resolves the host on the first pass, connects, then sets stop. Any
			// exception, including an unknown host, lands in the catch.
			try{
				while(!stop){
					counter += 1;
					if (counter == 1){
						address = InetAddress.getByName(ipAddr);
					}
					tcpSocket = new Socket(address, tcpPort);
					stop = true;
				}
				stop = true;
				this.interrupt();
			}catch(Exception ex){
				isOpen = false;
			}
		}
	}
	
	public boolean isOpen(){
		return isOpen;
	}
	
	private class SendTcpThread extends Thread{
		private int counter;
		private String sendCommand;
		public String response = "";
		volatile boolean stop = false;
		
		public SendTcpThread(String sendCommand){
			counter = 0;
			this.sendCommand = sendCommand;
		}
		
		@Override
		public void run(){
			try{
				while(!stop){
					response = sendRecvTcp(sendCommand);
					stop = true;
				}
				stop = true;
				this.interrupt();
			}catch(Exception ex){
				System.out.println("Failed to send/receive");
			}
		}
	}
	
	public String sendTcpRequest(String sendCommand){
		String response = "";
		long sleepAmt = 3;
		long counter = 0, intervalAmt = 1;
		// 3000 checks, each sleeping a nominal 400 ns, so the real limit depends on how finely the
		// platform can sleep rather than being a fixed 3 seconds.
		long totalCounter = sleepAmt*1000/intervalAmt;
		try{
			SendTcpThread threadS = new SendTcpThread(sendCommand);
			threadS.start();
			while(threadS.isAlive()){
				counter += 1;
				try{
					Thread.sleep(0,400);
				}catch(Exception ex){}
				if (counter == totalCounter){
					threadS.stop = true;
					threadS.interrupt();
					// The reader polls on for its own reply, so the next request waits, up to
					// sleepAmt seconds more, until it has ended rather than share the stream.
					threadS.join(sleepAmt*1000);
					break;
				}
			}
			// If the thread timed out, this is still the empty string it started with.
			response = threadS.response;
		}catch(Exception ex){}
		return response;
	}
	
	private String sendRecvTcp(String sendCommand){
		String receiveData = "";
		int i = 0;
		if (tcpSocket != null){
			if (os != null){
				if (rd != null){
					try{
						// Commands are newline-terminated; writeBytes sends only the low byte of
						// each char.
						sendCommand = sendCommand.concat("\n");
						os.writeBytes(sendCommand);
						os.flush();
						/* poll for a non-empty reply line */
						for(i=0; i<5000; i++){
							try{
							Thread.sleep(0,1000);
							}catch(Exception ex){}
							// readLine is called only when ready reports buffered data. Lines that
							// are empty after trimming are skipped, so falling out of the 5000
							// tries always yields an empty string.
							if (rd.ready()){
								receiveData = rd.readLine();
								receiveData = trimString(receiveData);
								if (receiveData.length() != 0){
									return receiveData;
								}
							}
						}
					} catch(IOException e) {
					}
				}
			}
		}
		return receiveData;
	}
	
	/**
	 * True only while a socket exists, has connected and has not been closed.
	 */
	public boolean isConnected(){
		if (tcpSocket == null){
			return false;
		}else if (tcpSocket.isConnected() && !tcpSocket.isClosed()){
			return true;
		}
		return false;
	}
	
	/**
	 * Exceptions from closing are ignored and the fields are not reset, so isConnected reports
	 * false afterwards through isClosed.
	 */
	public void closeTCPSocket(){
		isOpen = false;
		try{
			if (tcpSocket != null){
				tcpSocket.close();
				os.close();
				rd.close();
			}
		}catch(Exception ex){}
	}
	
	/* Drops leading zero bytes and stops at the first zero byte after the text */
	private String trimString(String tempString){
		String returnVal;
		int k = 0;
		int foundStart = 0;
		// Both byte conversions use the platform default charset. The first pass sizes the buffer
		// by counting every non-zero byte, an upper bound on what the second pass keeps; bytes 0,
		// 0, 'O', 'K', 0, 'X' give "OK".
		byte[] bytes = tempString.getBytes();
		for(byte bi : bytes){
			if (bi != 0){
				k += 1;
			}
		}
		byte[] bytes2 = new byte[k];
		k = 0;
		for(byte bi : bytes){
			if (bi == 0 && foundStart == 0){
				continue;
			}else if (bi != 0){
				foundStart = 1;
			}
			if (foundStart == 1){
				if(bi != 0){
					bytes2[k++] = bi;
				}
			}
			if (bi == 0 && foundStart == 1){
				break;
			}
		}
		returnVal = new String(bytes2, 0, k);
		return returnVal;
	}
}
