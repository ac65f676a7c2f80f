/* Tiempo que falta para que cierre la sesion; en rojo los ultimos "aviso" segundos. */
function countdown(segundos, aviso) {
	function mostrar() {
		var m = Math.floor(segundos / 60), s = segundos % 60;
		$('#jclockHoraExpiracion').text(m + ':' + (s < 10 ? '0' : '') + s).css('color', segundos <= aviso ? 'red' : '');
		if (segundos > 0)
			segundos--;
	}
	mostrar();
	setInterval(mostrar, 1000);
}
