/* Banco de preguntas: busqueda y agregado de preguntas a una evaluacion. */

/* Filtros de busqueda del tipo de evaluacion elegido: por tipo de pregunta, por aula y por evaluacion. */
function mostrarFiltrosBD(accesoBD) {
	var tipo = $('#filtroBD').val();
	$('p[id^=mostrarPregs], p[id^=mostrarAulas], p[id^=mostrarEval]').hide();
	if ($('#busquedaPorTipoPregunta').is(':checked'))
		$('#mostrarPregs' + tipo).show();
	if ($('#busquedaPorAula').is(':checked'))
		$('#mostrarAulas' + tipo).show();
	if ($('#busquedaPorEvaluacion').is(':checked'))
		$('#mostrarEval' + tipo).show();
}

function mostrarDatosPregunta(accesoBD) {
	mostrarFiltrosBD(accesoBD);
}

function mostrarDatosAula(accesoBD) {
	mostrarFiltrosBD(accesoBD);
}

function mostrarDatosEvaluacion(accesoBD) {
	mostrarFiltrosBD(accesoBD);
}

/* Busqueda avanzada: por aula y por evaluacion. */
function mostrarFilas() {
	$('#mostrarAulas, #mostrarEval').toggle();
}

/* Cada filtro tildado pide un valor elegido. */
function verificarBusqueda(accesoBD) {
	var tipo = $('#filtroBD').val();
	var filtros = [['busquedaPorTipoPregunta', 'filtroPregunta'], ['busquedaPorAula', 'filtroAula'], ['busquedaPorEvaluacion', 'filtroEvaluacion']];
	for (var i = 0; i < filtros.length; i++)
		if ($('#' + filtros[i][0]).is(':checked') && $('#' + filtros[i][1] + tipo).val() == 'ninguno') {
			alert('Elija un valor para cada filtro tildado');
			return;
		}
	document.getElementById('BusquedaBD').submit();
}

/* Tilda o destilda todas las preguntas encontradas. */
function seleccionPreguntasBD(aleatorias, puntaje) {
	var todas = $('#selecTodasPreg').is(':checked');
	$('input[name^=ImportarPreguntaEv]').each(function() {
		this.checked = todas;
		if (aleatorias)
			cambiarPuntuacion(puntaje, this.name.substring('ImportarPreguntaEv'.length));
	});
}

function mostrarAsignacionPuntaje(mostrar) {
	$('#recuadroPuntaje').toggle(mostrar);
}

/* El mismo puntaje para las preguntas tildadas que todavia no tienen uno. */
function asignarPuntajes() {
	var puntaje = $('#puntuacionGeneral').val();
	if (puntaje == '' || isNaN(puntaje)) {
		alert('Ingrese un puntaje');
		return;
	}
	$('input[name^=ImportarPreguntaEv]:checked').each(function() {
		var campo = $('[name=puntuacion_' + this.name.substring('ImportarPreguntaEv'.length) + ']');
		if (campo.val() == '')
			campo.val(puntaje);
	});
	mostrarAsignacionPuntaje(false);
}

/* Agrega las preguntas tildadas: la pagina de la evaluacion lee cada una como ImportarPreguntaEv<id>_Imp
   y sus puntajes (puntuacion_<id>), en el mismo orden, como puntuacion_Imp. Sin preguntas aleatorias cada una lleva
   su puntaje y el total no pasa de 10. */
function ValidarImportar(puntajeUsado, aleatorias, cantidad) {
	var formulario = document.getElementById('importar');
	var elegidas = $('input[name^=ImportarPreguntaEv]:checked');
	if (elegidas.length == 0) {
		alert('Seleccione las preguntas que desea agregar');
		return;
	}
	var total = puntajeUsado;
	var faltaPuntaje = false;
	elegidas.each(function() {
		var puntaje = parseFloat($('[name=puntuacion_' + this.name.substring('ImportarPreguntaEv'.length) + ']').val());
		if (isNaN(puntaje) || puntaje <= 0)
			faltaPuntaje = true;
		else
			total += puntaje;
	});
	if (!aleatorias && faltaPuntaje) {
		alert('Ingrese el puntaje de cada pregunta seleccionada');
		return;
	}
	if (!aleatorias && total > 10) {
		alert('El puntaje total no puede superar 10: quedan ' + (10 - puntajeUsado) + ' puntos');
		return;
	}
	$(formulario).find('input.importada').remove();
	elegidas.each(function() {
		var id = this.name.substring('ImportarPreguntaEv'.length);
		$('<input type="hidden" class="importada">').attr('name', this.name + '_Imp').val('checked').appendTo(formulario);
		$('<input type="hidden" class="importada" name="puntuacion_Imp">').val($('[name=puntuacion_' + id + ']').val()).appendTo(formulario);
	});
	formulario.submit();
}

/* Importar preguntas desde un archivo comprimido, como el del ejemplo. */
function formatoArchivo() {
	var archivo = $('#uploadfile').val();
	if (!/\.zip$/i.test(archivo)) {
		alert('Elija un archivo .zip con el formato del ejemplo');
		return;
	}
	document.getElementById('importarPreguntas').submit();
}
